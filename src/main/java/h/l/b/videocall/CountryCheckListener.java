package h.l.b.videocall;

import android.widget.CompoundButton;

import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;

/**
 * Copies a checkbox state into countryOptions at a fixed position. position must stay a valid index
 * into countryOptions.
 */
public class CountryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoCallFragment fragment;
    public final int position;

    public CountryCheckListener(VideoCallFragment videoCallFragment, int position) {
        this.fragment = videoCallFragment;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.countryOptions.get(this.position).selected = isChecked;
    }
}
