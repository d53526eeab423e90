/*
 * Shows the about screen: it inflates the layout, sets the activity title, clears the about text
 * and hides the sort and search menu items. The license button opens a LicenseDialogFragment
 * through the fragment manager.
 */
package example.com.refresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.playmusic.download.R

class AboutUsFragment : Fragment(){

    private var aboutUsText: TextView? = null
    private var licenseButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for menu callbacks so that onPrepareOptionsMenu runs and can hide the two
        // items.
        setHasOptionsMenu(true)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_sort).setVisible(false)
        menu.findItem(R.id.action_search).setVisible(false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view=inflater.inflate(R.layout.fragment_about_us,container,false)
        activity?.title = "About us"

        licenseButton = view.findViewById(R.id.liscence)
        aboutUsText = view.findViewById(R.id.about_us_text) as TextView
        (aboutUsText as TextView).text = ""
        licenseButton?.setOnClickListener {
            val licenseDialog = LicenseDialogFragment()
            val manager = fragmentManager
            // The manager is null when the fragment is not attached to a host, and then the click
            // does nothing.
            if (manager != null) {
                licenseDialog.show(manager, "Open Source Licenses")
            }
        }
        return view
    }
}
