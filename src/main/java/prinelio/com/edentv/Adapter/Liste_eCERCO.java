/*
 * Wraps one string, set in the constructor and returned by getCerco.
 */
package prinelio.com.edentv.Adapter;

public class Liste_eCERCO {
    String cerco;

    public Liste_eCERCO(String _info)
    {
        this.cerco = _info;
    }

    public  String getCerco(){
        return cerco;
    }
}
