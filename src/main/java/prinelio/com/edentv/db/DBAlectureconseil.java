package prinelio.com.edentv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper over the "lectureslide" SQLite database. It shares its file name, table and schema with
 * DBAlectureslide, so both classes read and write the same rows.
 */
public class DBAlectureconseil
{
    // Nom de la base de donnees
    private static final String DATABASE_NAME = "lectureslide";
    // Nom de la table et ses differentes colonnes
    private static final String DATABASE_TABLE = "lectureslide";
    public static final String KEY_CLE = "_id";
    public static final String KEY_THEME = "libelle";
    public static final String KEY_DESCRIPTION = "videoid";
    // Numero de version de la base de donnees
    private static final int DATABASE_VERSION = 1;
    // Variable de la base de donnees
    SQLiteDatabase db;
    // Variable du contexte
    Context context;
    // Initialisation du gestionnaire d'aide
    DatabaseHelper DBHelper;


    // Constructeur d'initialisation
    public DBAlectureconseil(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(ctx);
    }

    public DBAlectureconseil open()
    {
        // Must be called before any other method; every other method uses db and throws
        // NullPointerException if open was skipped.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        // After close, open must be called again before further use.
        db.close();
    }

    public void Truncate()
    {
        // Removes all rows but keeps the table; the autoincrement counter is not reset, so new _id
        // values keep rising.
        db.execSQL("DELETE FROM lectureslide");
    }

    // Insère une nouvelle ligne
    public long InsererDBAlectureslide(String libelle, String videoid)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_THEME, libelle);
        initialValues.put(KEY_DESCRIPTION, videoid);
        // Returns the new row id, or -1 if the insert fails, for example when either value is null
        // and breaks the not null constraint.
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    // Supprime une ligne par son identifiant
    public boolean SupprimerDBAlectureslide(long rowId)
    {
        // rowId is a long, so concatenating it into the where clause cannot inject text. Returns
        // true only if at least one row was removed.
        return db.delete(DATABASE_TABLE, KEY_CLE + "=" + rowId, null) > 0;
    }

    // Retourne tout le contenu de la bdd
    public Cursor recupererDBAlectureslide()
    {
        return db.query(DATABASE_TABLE, new String[]{KEY_CLE,
                KEY_THEME, KEY_DESCRIPTION}, null, null, null, null, null);
    }

    // Implementation du gestionnaire d'aide
    public class DatabaseHelper extends SQLiteOpenHelper
    {
        // Variable du contexte
        Context context;
        // Constructeur surcharge
        public DatabaseHelper(Context ctx)
        {
            // Both classes open the same file at version 1; raising the version in only one would
            // make the other see a downgrade.
            super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = ctx;

        }

        // Creation de la table
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Creation de la table
            db.execSQL("create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, " + KEY_THEME
                    + " text not null, " + KEY_DESCRIPTION + " text not null"
                    + ");");

        }

        // Mise a jour de la base de donnees
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion)
        {
            // Supprime l'ancienne table si elle existe deja
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
            // Creation du nouveau schema de la base de donnees
            onCreate(db);
        }
    }
}
