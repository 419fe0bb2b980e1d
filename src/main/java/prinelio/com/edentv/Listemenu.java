package prinelio.com.edentv;

import android.graphics.drawable.Drawable;

/**
 * One cell of the home grid: its number, counted from 1, its name and its picture.
 */
public class Listemenu {
	int numero;
	String nom;
	Drawable image;

	/**
	 * MenuAdapter shows the image above the name, at its intrinsic size.
	 */
	public Listemenu(int _numero, String _nom, Drawable _image) {
		this.numero = _numero;
		this.nom = _nom;
		this.image = _image;
	}

	public String getNom() {
		return nom;
	}

	public Drawable getImage() {
		return image;
	}
}
