package prinelio.com.edentv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper over the "bdlangue" SQLite database. The constant names do not match the column names:
 * KEY_NOM_LANGUE is "url", KEY_VOCABULAIRE "titre", KEY_LEXIQUE "date", KEY_DATE "lien".
 */
public class DBemissiontv
{
    // Nom de la base de donnees
    private static final String DATABASE_NAME = "bdlangue";
    // Nom de la table et ses differentes colonnes
    private static final String DATABASE_TABLE = "bdlangue";
    public static final String KEY_CLE = "_id";
    public static final String KEY_NOM_LANGUE = "url";
    public static final String KEY_VOCABULAIRE = "titre";
    public static final String KEY_LEXIQUE = "date";
    public static final String KEY_DATE = "lien";

    // Numero de version de la base de donnees
    private static final int DATABASE_VERSION = 1;
    // Variable de la base de donnees
    SQLiteDatabase db;
    // Variable du contexte
    Context context;
    // Initialisation du gestionnaire d'aide
    DatabaseHelper DBHelper;

    // Constructeur d'initialisation
    public DBemissiontv(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(ctx);
    }

    public DBemissiontv open()
    {
        // Required before any query, insert or delete, as those use db directly.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        db.close();
    }

    public void Truncate()
    {
        // Clears every row while keeping the table; _id values are not reused afterwards.
        db.execSQL("DELETE FROM bdlangue");
    }

    // Insère une nouvelle ligne
    public long Insererdebat(String photo,String titre, String conseil,String date)
    {
        ContentValues initialValues = new ContentValues();
        // photo goes to url, titre to titre, conseil to date and date to lien, following the
        // constant mapping above.
        initialValues.put(KEY_NOM_LANGUE, photo);
        initialValues.put(KEY_VOCABULAIRE, titre);
        initialValues.put(KEY_LEXIQUE,conseil);
        initialValues.put(KEY_DATE, date);
        // Returns the row id, or -1 if any of the four values is null, since every column is not
        // null.
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    // Supprime une ligne par son identifiant
    public boolean Supprimerdebat(long rowId)
    {
        // True only if a row with that _id was deleted.
        return db.delete(DATABASE_TABLE, KEY_CLE + "=" + rowId, null) > 0;
    }

    // Retourne tout le contenu de la bdd
    public Cursor recupererdebat()
    {
        // Columns come back in this order: _id, url, titre, date, lien; callers reading by index
        // depend on it.
        return db.query(DATABASE_TABLE, new String[]{KEY_CLE, KEY_NOM_LANGUE,KEY_VOCABULAIRE, KEY_LEXIQUE, KEY_DATE},
                null, null,
                null, null, null);
    }

    // Implementation du gestionnaire d'aide
    public class DatabaseHelper extends SQLiteOpenHelper
    {
        // Variable du contexte
        Context context;
        // Constructeur surcharge
        public DatabaseHelper(Context ctx)
        {
            // On a version rise, onUpgrade drops the table and rebuilds it, losing all stored
            // rows.
            super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = ctx;

        }

        // Creation de la table
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Creation de la table
            db.execSQL("create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, " + KEY_NOM_LANGUE
                    + " text not null, "+KEY_VOCABULAIRE + " text not null," + KEY_LEXIQUE + " text not null," + KEY_DATE
                    + " text not null);");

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
