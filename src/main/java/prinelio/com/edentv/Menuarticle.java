/*
 * Article category menu: a list of seven categories in which each tap opens Fluxm with that
 * category's feed address under "in" and a display title under "in2". initToolBar sets the title
 * and a back icon that finishes the activity. The order of entries added in onCreate must match
 * the positions in the click switch.
 */
package prinelio.com.edentv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import prinelio.com.edentv.Adapter.Adaptateurearticle;
import prinelio.com.edentv.Adapter.Liste_article;

import java.util.ArrayList;

public class Menuarticle extends AppCompatActivity {
	/**
	 * Insertion order defines the row positions that the click switch below relies on.
	 */
	ArrayList<Liste_article>Liste_article=new ArrayList<>();
	Adaptateurearticle adp;
	Toolbar toolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listviewarticle);
		initToolBar();
		// The list is looked up by the platform list id, so listviewarticle must declare a
		// ListView with that id.
		ListView l= (ListView) findViewById(android.R.id.list);
		Liste_article.add(new Liste_article("Politique"));
		Liste_article.add(new Liste_article("Economie"));
		Liste_article.add(new Liste_article("Société"));
		Liste_article.add(new Liste_article("Culture"));
		Liste_article.add(new Liste_article("Santé"));
		Liste_article.add(new Liste_article("Sport"));
		Liste_article.add(new Liste_article("Tech"));
		adp = new Adaptateurearticle(Menuarticle.this, Liste_article);

		l.setAdapter(adp);
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position maps to a category in the order entries were added. The passed
				// title can differ from the row label: row 3 "Culture" passes "Cultures", and row
				// 6 "Tech" passes "Technologie".
				switch (position){
					case 0:
						Intent po = new Intent(Menuarticle.this,Fluxm.class);
						po.putExtra("in","http://news-channel.example/rubrique/politique/feed/");
						po.putExtra("in2","Politique");
						startActivity(po);
						break;
					case 1:
						Intent ec = new Intent(Menuarticle.this,Fluxm.class);
						ec.putExtra("in","http://news-channel.example/rubrique/economie/feed/");
						ec.putExtra("in2","Economie");
						startActivity(ec);

						break;
					case 2:
						Intent so = new Intent(Menuarticle.this,Fluxm.class);
						so.putExtra("in","http://news-channel.example/rubrique/societe/feed/");
						so.putExtra("in2","Société");
						startActivity(so);

						break;
					case 3:
						Intent cu = new Intent(Menuarticle.this,Fluxm.class);
						cu.putExtra("in","http://news-channel.example/rubrique/culture/feed/");
						cu.putExtra("in2","Cultures");
						startActivity(cu);
						break;
					case 4:
						Intent sa=new Intent(Menuarticle.this,Fluxm.class);
						sa.putExtra("in", "http://news-channel.example/rubrique/sante/feed/");
						sa.putExtra("in2", "Santé");
						startActivity(sa);
						break;
					case 5:
						Intent sp = new Intent(Menuarticle.this,Fluxm.class);
						sp.putExtra("in","http://news-channel.example/rubrique/sport/feed/");
						sp.putExtra("in2","Sports");
						startActivity(sp);
						break;
					case 6:
						Intent tc = new Intent(Menuarticle.this,Fluxm.class);
						tc.putExtra("in","http://news-channel.example/rubrique/technologie/feed/");
						tc.putExtra("in2","Technologie");
						startActivity(tc);

						break;
				}


			}
		});



	}
	/**
	 * Must run after setContentView, since it looks up the toolbar in the inflated layout; tapping
	 * the navigation icon finishes this activity and returns to the caller.
	 */
	public void initToolBar(){
		toolbar = (Toolbar)findViewById(R.id.toolbar);
		toolbar.setTitle("ACTUALITES");
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.retour);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
