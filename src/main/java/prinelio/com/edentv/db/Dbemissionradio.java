package prinelio.com.edentv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wrapper over the "radioss" SQLite database holding six not null text columns plus _id.
 */
public class Dbemissionradio
{
    // Nom de la base de donnees
    private static final String DATABASE_NAME = "radioss";
    // Nom de la table et ses differentes colonnes
    private static final String DATABASE_TABLE = "radioss";
    public static final String KEY_CLE = "_id";
    public static final String KEY_PHOTO = "url";
    public static final String KEY_LIBELLE = "emission";
    public static final String KEY_CONSEIL = "titre";
    public static final String KEY_STATUT = "auteur";
    public static final String KEY_COMMENTAIRE = "lienurl";

    public static final String KEY_DATE = "date";

    // Numero de version de la base de donnees
    private static final int DATABASE_VERSION = 1;
    // Variable de la base de donnees
    SQLiteDatabase db;
    // Variable du contexte
    Context context;
    // Initialisation du gestionnaire d'aide
    DatabaseHelper DBHelper;

    // Constructeur d'initialisation
    public Dbemissionradio(Context ctx)
    {
        this.context = ctx;
        DBHelper = new DatabaseHelper(ctx);
    }

    public Dbemissionradio open()
    {
        // Must be called first; every other method relies on db being set here.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        db.close();
    }

    public void Truncate()
    {
        // Removes all rows without dropping the table; autoincrement continues from the highest
        // _id used.
        db.execSQL("DELETE FROM radioss");
    }

    // Insère une nouvelle ligne
    public long Insererradio(String photo,String libelle,String conseil, String auteur,String detail, String date)
    {
        ContentValues initialValues = new ContentValues();
        // photo goes to url, libelle to emission, conseil to titre, auteur to auteur, detail to
        // lienurl, date to date.
        initialValues.put(KEY_PHOTO, photo);
        initialValues.put(KEY_LIBELLE, libelle);
        initialValues.put(KEY_CONSEIL,conseil);
        initialValues.put(KEY_STATUT, auteur);
        initialValues.put(KEY_COMMENTAIRE, detail);
        initialValues.put(KEY_DATE, date);

        // Returns the new row id, or -1 if any of the six values is null and breaks a not null
        // column.
        return db.insert(DATABASE_TABLE, null, initialValues);
    }

    // Supprime une ligne par son identifiant
    public boolean Supprimerradio(long rowId)
    {
        // True only when a row with that _id existed.
        return db.delete(DATABASE_TABLE, KEY_CLE + "=" + rowId, null) > 0;
    }

    // Retourne tout le contenu de la bdd
    public Cursor recupererradio()
    {
        // Result columns are _id, url, emission, titre, auteur, lienurl, date in this order, so
        // index based reads depend on it.
        return db.query(DATABASE_TABLE, new String[]{KEY_CLE, KEY_PHOTO,
                KEY_LIBELLE,KEY_CONSEIL, KEY_STATUT, KEY_COMMENTAIRE,  KEY_DATE},
                null, null, null, null, null);
    }

    // Implementation du gestionnaire d'aide
    public class DatabaseHelper extends SQLiteOpenHelper
    {
        // Variable du contexte
        Context context;
        // Constructeur surcharge
        public DatabaseHelper(Context ctx)
        {
            // Raising the version makes onUpgrade drop and recreate the table, discarding all
            // existing rows.
            super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = ctx;

        }

        // Creation de la table
        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // Creation de la table
            db.execSQL("create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, " + KEY_PHOTO
                    + " text not null, "+KEY_LIBELLE + " text not null, "+KEY_CONSEIL + " text not null," + KEY_STATUT
                    + " text not null," + KEY_COMMENTAIRE + " text not null, "  + KEY_DATE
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
