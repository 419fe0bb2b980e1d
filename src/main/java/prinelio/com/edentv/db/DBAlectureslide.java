package prinelio.com.edentv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper over the "lectureslide" SQLite database, using the same file, table and schema as
 * DBAlectureconseil, so rows written by one are seen by the other.
 */
public class DBAlectureslide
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
    public DBAlectureslide(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(ctx);
    }

    public DBAlectureslide open()
    {
        // Must run before any other method, since they all use db and would otherwise hit a null
        // reference.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        db.close();
    }

    public void Truncate()
    {
        // Empties the table but keeps it; autoincrement keeps counting from the last _id used.
        db.execSQL("DELETE FROM lectureslide");
    }

    // Insère une nouvelle ligne
    public long InsererDBAlectureslide(String libelle, String videoid)
    {
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_THEME, libelle);
        initialValues.put(KEY_DESCRIPTION, videoid);
        // Returns the new row id or -1 on failure, such as a null value breaking a not null
        // column.
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    // Supprime une ligne par son identifiant
    public boolean SupprimerDBAlectureslide(long rowId)
    {
        // True only when a row with that _id existed and was removed; a long id leaves no room for
        // injected text.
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
            // Version 1 is shared with DBAlectureconseil on the same file; changing it here alone
            // would make the two disagree on upgrade or downgrade.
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
