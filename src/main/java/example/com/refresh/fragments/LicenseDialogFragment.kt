/*
 * Shows the open source licenses layout as a dialog, which AboutUsFragment opens from its license
 * button.
 */
package example.com.refresh.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.playmusic.download.R

class LicenseDialogFragment : DialogFragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view=inflater.inflate(R.layout.fragment_license,container,false)
        // dialog is null when this is shown as a plain fragment, and then no title is set.
        dialog?.setTitle("Open Source Licenses")
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
