/*
 * Each test starts from an installed database whose weeks table has been emptied. A later week
 * count of 2 shows that the asset was copied again, and 0 shows that the changed file was kept.
 */
package com.syronia.listdesign.database;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The install rules: createDb copies the asset when the file is missing or the version changed.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DbHelper helper;

    @Before
    public void installAndChange() {
        helper = new DbHelper(context);
        helper.createDb(false);
        // Emptying weeks marks the installed file as changed, so the tests can tell a fresh copy
        // from a kept file.
        DbHelper.db.execSQL("DELETE FROM weeks");
    }

    @Test
    public void versionChangeCopiesTheAssetOverTheChangedFile() {
        // Storing a version other than the one createDb recorded makes the next createDb treat the
        // version as changed.
        context.getSharedPreferences("MiscPrefsFile", Context.MODE_PRIVATE).edit()
                .putString("Current Version", "0.9").commit();
        helper.createDb(false);
        assertEquals(2, DbHelper.getMainListName().size());
    }

    @Test
    public void sameVersionKeepsTheChangedFile() {
        helper.createDb(false);
        assertEquals(0, DbHelper.getMainListName().size());
    }

    @Test
    public void deletedFileIsInstalledAgain() {
        DbHelper.deleteDb();
        // Confirms that the file is gone before createDb is tested on a missing file.
        assertFalse(context.getDatabasePath(DbHelper.DB_NAME).exists());
        helper.createDb(false);
        assertEquals(2, DbHelper.getMainListName().size());
    }
}
