/*
 * Holds one text value, cerco, which the adapter reads directly as a row's label.
 */
package prinelio.com.edentv.Adapter;

public class Liste_article {
    String cerco;

    public Liste_article(String _info)
    {
        this.cerco = _info;
    }

    public  String getCerco(){
        return cerco;
    }
}
