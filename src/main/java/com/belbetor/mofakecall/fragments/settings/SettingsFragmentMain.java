package com.belbetor.mofakecall.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.voicecall.analytics.AnalyticsLogger;
import h.l.b.settings.NotificationsViewModel;
import com.belbetor.mofakecall.R;
import g.n.a.o;
import g.n.a.u;
import g.q.a0;
import g.t.f_2;

/**
 * Screen whose layout holds a nested SettingsSubFragment in the container with id settings.
 */
public class SettingsFragmentMain extends Fragment {

    public static class SettingsSubFragment extends f_2 {
    }

    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NotificationsViewModel notificationsViewModel =
                new a0(this).a(NotificationsViewModel.class);

        View view = inflater.inflate(R.layout.fragment_settings_main, container, false);

        AnalyticsLogger.logScreenView("SettingsFragment");

        o fragmentManager = i().o();

        u fragmentTransaction = new g.n.a.a(fragmentManager);

        // This runs on every view creation, so each recreation builds a new transaction with a new
        // SettingsSubFragment for that container.
        fragmentTransaction.g(R.id.settings, new SettingsSubFragment());
        fragmentTransaction.d();

        return view;
    }
}
