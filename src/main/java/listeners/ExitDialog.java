package listeners;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks before leaving the app: yes closes every screen of the app, no only closes the dialog.
 */
public class ExitDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("Do you want to exit?")
                .setPositiveButton("Yes", (dialog, which) -> requireActivity().finishAffinity())
                .setNegativeButton("No", (dialog, which) -> dismiss())
                .create();
    }
}
