// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment). Lifecycle under both names: the
// manager (b.l.b.r) calls the obfuscated ones (H attach, K create, N create view, E activity created,
// a0 resume, b0 pause), which by default call the real-named ones; field E is the "super was called" flag.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.b.e_2;

public class Fragment {
    public boolean E;
    public e_2 mHost;
    public ViewGroup mContainer;
    public View mView;
    public int mState;

    public void H(Context context) { onAttach(context); }
    public void K(Bundle savedInstanceState) { onCreate(savedInstanceState); }
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }
    public void E(Bundle savedInstanceState) { onActivityCreated(savedInstanceState); }
    public void a0() { onResume(); }
    public void b0() { onPause(); }

    public void onAttach(Context context) { E = true; }
    public void onCreate(Bundle savedInstanceState) { E = true; }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onActivityCreated(Bundle savedInstanceState) { E = true; }
    public void onResume() { E = true; }
    public void onPause() { E = true; }

    public e_2 f() { return mHost; }
    public e_2 getActivity() { return mHost; }
    public e_2 i0() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost;
    }
    public Context j() { return mHost; }
    public View getView() { return mView; }

    public void w0(Intent intent) { startActivity(intent); }
    public void startActivity(Intent intent) {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        mHost.startActivity(intent);
    }
}
