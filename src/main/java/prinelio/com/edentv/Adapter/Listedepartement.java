/*
 * Only depatement is set, by the constructor, and read through getDepatement; details and auteur
 * start as null.
 */
package prinelio.com.edentv.Adapter;

public class Listedepartement {
    String depatement,details,auteur;

    public Listedepartement(String _info)
    {
        this.depatement = _info;
    }

    public  String getDepatement(){
        return depatement;
    }
}
