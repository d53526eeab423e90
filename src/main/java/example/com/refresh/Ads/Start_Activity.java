/*
 * Hosts the app's screens in the container details_fragment. The search screen is placed there on
 * a fresh start. The options menu swaps in the search, favourites or about screen, and each swap
 * is pushed on the back stack so that Back returns to the previous screen. Menu items this class
 * does not handle are passed to the superclass.
 */
package example.com.refresh.Ads;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.playmusic.download.R;

import example.com.refresh.fragments.AboutUsFragment;
import example.com.refresh.fragments.FavouritesFragment;
import example.com.refresh.fragments.SearchFragment;

public class Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment itself, and adding another would stack a second SearchFragment in the same
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.details_fragment, new SearchFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.action_search) {
            fragment = new SearchFragment();
        } else if (item.getItemId() == R.id.action_favourites) {
            fragment = new FavouritesFragment();
        } else if (item.getItemId() == R.id.action_about) {
            fragment = new AboutUsFragment();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // A new fragment is made for each pick, even when that screen is already showing, and
        // addToBackStack(null) lets Back undo the swap.
        getSupportFragmentManager().beginTransaction().replace(R.id.details_fragment, fragment).addToBackStack(null).commit();
        return true;
    }
}
