/*
 * Provides one SQLite database file that ships in the app's assets and is copied into the app's
 * database folder, plus static query helpers over it. createDb decides whether to copy by
 * comparing the stored app version name with the installed one and by trying to open the existing
 * file, then opens the shared static handle. Every query method reuses that handle through
 * openDataBase. DB_PATH is set only by the constructor, so a DbHelper must be built before any
 * static method runs. Query methods catch their own exceptions and return whatever they had
 * already added to the list.
 */
package com.syronia.listdesign.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syronia.listdesign.model.DataContent;
import com.syronia.listdesign.model.MainContent;
import com.syronia.listdesign.model.SubContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "gym.sqlite";
    /**
     * Shared by all static methods; openDataBase reopens it when it is null or closed, so query
     * methods do not check it themselves.
     */
    public static volatile SQLiteDatabase db;
    public static String DB_PATH;
    Context context;
    private String DB_FULL_PATH = "";

    public DbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        // Static but written on each construction, and every static helper builds its file path
        // from it.
        DbHelper.DB_PATH = this.context.getDatabasePath(DB_NAME).getParent() + "/";
        this.DB_FULL_PATH = DbHelper.DB_PATH + DB_NAME;
        Log.v("DB PATH", this.DB_FULL_PATH);
    }

    /**
     * The shared handle is closed before the file is deleted, so no query reuses it.
     */
    public static void deleteDb() {
        // Opening first makes sure the field holds a handle that can be closed, even if nothing
        // opened it earlier.
        db = DbHelper.openDataBase();
        db.close();
        try {
            File file = new File(DB_PATH + DB_NAME);
            boolean boolDeleteStatus = file.delete();
            Log.d("Database :", "Old Data Base Deleted" + boolDeleteStatus);
        } catch (Exception e) {
            Log.e("Error:", e.getMessage());
        }
    }

    /**
     * Left empty because the schema comes from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The asset is copied when the file cannot be opened or when the app's version name differs
     * from the stored one, so an app update replaces the on-device database with the shipped one.
     */
    public void createDb(boolean versionChange) {
        // Runs before checkDb and on every call, so the new version name is saved even when the
        // file turns out to be missing.
        boolean versionChanged = this.checkversion();
        boolean dbExist = this.checkDb();
        if (!dbExist || versionChanged) {
            this.copyDataBase();
        }
        db = DbHelper.openDataBase();
    }

    public boolean checkversion() {
        PackageManager manager = this.context.getPackageManager();
        boolean updated = false;
        final String MISC_PREFS = "MiscPrefsFile";

        try {
            PackageInfo info = manager.getPackageInfo(
                    this.context.getPackageName(), 0);
            String Versionname = info.versionName;
            SharedPreferences miscPrefs = context.getSharedPreferences(
                    MISC_PREFS, Context.MODE_PRIVATE);

            // Read before the put below overwrites it; swapping the two steps would compare the
            // version with itself and never report a change.
            String currentVersion = miscPrefs.getString("Current Version", null);
            Log.v("getting version name", "getAppVersionToPrefs: got " + currentVersion);

            miscPrefs.edit().putString("Current Version", Versionname).commit();
            Log.v("settinf version name", "setAppVersionToPrefs: set app version to prefs" + Versionname);

            // On first run the stored value is null, so equals returns false and updated is true.
            // Stored "1.0" against installed "1.1" also gives true, and equal names give false. If
            // the package lookup throws, false is returned.
            updated = !Versionname.equals(currentVersion);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return updated;
    }

    public boolean checkDb() {

        // Opened without CREATE_IF_NECESSARY, so a missing file throws, db stays null and the
        // result is false. A file that does open is closed at once, which leaves the static field
        // holding a closed handle that openDataBase later replaces.
        db = null;

        try {
            db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS
                            | SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (db != null) {
            db.close();
        }

        return db != null;
    }

    /**
     * Opens or reopens the shared handle on demand and creates the file if it is absent. If
     * opening throws, the previous value, which may be null or closed, is returned.
     */
    public static SQLiteDatabase openDataBase() throws SQLException {
        //Open the database

        try {
            if (db == null) {
                db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                        SQLiteDatabase.NO_LOCALIZED_COLLATORS
                                | SQLiteDatabase.CREATE_IF_NECESSARY);
            } else if (!db.isOpen()) {
                db = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                        SQLiteDatabase.NO_LOCALIZED_COLLATORS
                                | SQLiteDatabase.CREATE_IF_NECESSARY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return db;
    }

    public void copyDataBase() {
//Open your local db as the input stream
        byte[] arrByte = new byte[1024];

        try {
            InputStream in = context.getAssets().open(DB_NAME);
            File dbFolder = new File(DB_PATH);
            // mkdir creates only the last folder level of the path.
            if (!dbFolder.exists()) {
                dbFolder.mkdir();
            }
            OutputStream os = new FileOutputStream(DB_PATH + DB_NAME);
            int length;

            // read returns -1 at the end of the stream, which ends the loop, and each pass writes
            // only the bytes just read; a 2500-byte asset goes out as 1024, 1024 and 452.
            while ((length = in.read(arrByte)) > 0) {
                os.write(arrByte, 0, length);
            }

            os.flush();
            in.close();
            os.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<MainContent> getMainListName() {

        String sqlQuery = "SELECT * FROM weeks ";

        Cursor mCursor = null;
        List<MainContent> contentList = new ArrayList<MainContent>();

        try {
            db = DbHelper.openDataBase();
            mCursor = db.rawQuery(sqlQuery, null);
            // Ids are the row's position in the result, not a table column: three rows give ids 0,
            // 1 and 2.
            int i = 0;
            while (mCursor.moveToNext()) {
                String name = mCursor.getString(mCursor.getColumnIndexOrThrow("name"));

                contentList.add(new MainContent(i++, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }


        return contentList;
    }

    public static List<SubContent> getSubListName(String main_id) {

        String sqlQuery = "SELECT * FROM days WHERE weeks_id=?";

        Cursor mCursor = null;
        int id, mainId;
        List<SubContent> contentList = new ArrayList<SubContent>();

        try {
            db = DbHelper.openDataBase();
            // The argument is bound as a parameter, so the id string is never spliced into the SQL
            // text.
            mCursor = db.rawQuery(sqlQuery, new String[]{main_id});
            while (mCursor.moveToNext()) {
                id = mCursor.getInt(mCursor.getColumnIndexOrThrow("id"));
                mainId = mCursor.getInt(mCursor.getColumnIndexOrThrow("weeks_id"));

                String name = mCursor.getString(mCursor.getColumnIndexOrThrow("name"));


                contentList.add(new SubContent(id, mainId, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }

        return contentList;
    }

    public static List<SubContent> getLevel2SubListName(String main_id) {

        String sqlQuery = "SELECT * FROM exercise WHERE days_id=?";

        Cursor mCursor = null;
        int id, mainId;
        List<SubContent> contentList = new ArrayList<SubContent>();

        try {
            db = DbHelper.openDataBase();
            // Same pattern as getSubListName, but it reads exercise rows for one day and stores
            // days_id as the parent id.
            mCursor = db.rawQuery(sqlQuery, new String[]{main_id});
            while (mCursor.moveToNext()) {
                id = mCursor.getInt(mCursor.getColumnIndexOrThrow("id"));
                mainId = mCursor.getInt(mCursor.getColumnIndexOrThrow("days_id"));

                String name = mCursor.getString(mCursor.getColumnIndexOrThrow("name"));


                contentList.add(new SubContent(id, mainId, name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }

        return contentList;
    }

    public static List<DataContent> getContentListName(int exerciseId) {

        // exerciseId is an int, so concatenating it into the query cannot inject SQL text.
        String sqlQuery = "SELECT * FROM des WHERE exercise_id=" + exerciseId;

        Cursor mCursor = null;
        int id, mainId, fav;
        List<DataContent> contentList = new ArrayList<DataContent>();

        try {
            db = DbHelper.openDataBase();
            mCursor = db.rawQuery(sqlQuery, null);
            // The do-while reads the first row before testing. On an empty result the first getInt
            // throws, the catch logs it and the list comes back empty.
            mCursor.moveToFirst();
            do {
                id = mCursor.getInt(mCursor.getColumnIndexOrThrow("id"));
                mainId = mCursor.getInt(mCursor.getColumnIndexOrThrow("exercise_id"));
                fav = mCursor.getInt(mCursor.getColumnIndexOrThrow("fav"));
                String englishValue = mCursor.getString(mCursor.getColumnIndexOrThrow("english"));
                String hindi = mCursor.getString(mCursor.getColumnIndexOrThrow("hindi"));
                String tips = mCursor.getString(mCursor.getColumnIndexOrThrow("tip"));

                // Joins the three columns into one display string under English, Hindi and Tips
                // headings separated by blank lines; a null column appears as the text "null".
                String name = "English \n \n" + englishValue + "\n \n Hindi \n \n " + hindi + " \n \n Tips \n \n " + tips;
                contentList.add(new DataContent(id, mainId, name,fav));
            } while (mCursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }

        return contentList;
    }

    /**
     * Writes the fav flag for one row of the content table and returns true whenever the update
     * does not throw; id is an int, so the where clause holds only digits.
     */
    public static boolean makeFavUnfavData(int id, int update) {
        String Tablename = "content";
        db = DbHelper.openDataBase();
        ContentValues data = new ContentValues();
        data.put("fav", update);
        db.update(Tablename, data, "id=" + id, null);
        return true;
    }

    public static List<DataContent> getFavoritesList() {

        // Selects rows whose fav is 1; sub_cat_id becomes the parent id and text_value the shown
        // text.
        String sqlQuery = "SELECT * FROM content WHERE fav=1";

        Cursor mCursor = null;
        int id, mainId, fav;
        List<DataContent> contentList = new ArrayList<DataContent>();

        try {
            db = DbHelper.openDataBase();
            mCursor = db.rawQuery(sqlQuery, null);
            // As in getContentListName, an empty result makes the first read throw, and the list
            // comes back empty.
            mCursor.moveToFirst();
            do {
                id = mCursor.getInt(mCursor.getColumnIndexOrThrow("id"));
                mainId = mCursor.getInt(mCursor.getColumnIndexOrThrow("sub_cat_id"));
                fav = mCursor.getInt(mCursor.getColumnIndexOrThrow("fav"));

                String name = mCursor.getString(mCursor.getColumnIndexOrThrow("text_value"));


                contentList.add(new DataContent(id, mainId, name,fav));
            } while (mCursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }

        return contentList;
    }
}
