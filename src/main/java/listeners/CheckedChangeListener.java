package listeners;

import android.widget.CompoundButton;

import com.alvivik.armeasurementtape.camtoplan.distancefind.AgreementActivity;

/**
 * The terms box enables the agree button while it is ticked.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AgreementActivity activity;

    public CheckedChangeListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getAgreeButton().setEnabled(isChecked);
    }
}
