/*
 * Robolectric's NfcAdapter shadow, extended with the phone's foreground dispatch: it keeps which
 * activity has foreground dispatch on (enable turns it on, disable off), and tagDiscovered builds
 * the intent the phone then hands that activity for a card held to it: the activity's
 * PendingIntent filled in with the tag, its UID and the action Android's dispatcher picks from the
 * registered filters and tech lists (tech lists matched first, where every technology of an entry
 * is the tag's, then the tag filter; no filters at all take every tag); a tag of another kind of
 * card (e.g. a bank card's NfcA and IsoDep) is handed in the same way. With NFC off, no dispatch
 * on, or no filter matching, the phone hands the app nothing (null). switchOn makes the phone one
 * with NFC, switched on (call it before the app starts: the app looks for the adapter once).
 */
package ru.renremex.gorodpay.stubs.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPendingIntent;

@Implements(NfcAdapter.class)
public class ShadowNfcDispatch extends ShadowNfcAdapter {

    private Activity dispatchActivity;
    private PendingIntent dispatchIntent;
    private IntentFilter[] dispatchFilters;
    private String[][] dispatchTechLists;

    @Implementation
    @Override
    protected void enableForegroundDispatch(Activity activity, PendingIntent intent, IntentFilter[] filters, String[][] techLists) {
        super.enableForegroundDispatch(activity, intent, filters, techLists);
        synchronized (this) {
            dispatchActivity = activity;
            dispatchIntent = intent;
            dispatchFilters = filters;
            dispatchTechLists = techLists;
        }
    }

    @Implementation
    @Override
    protected void disableForegroundDispatch(Activity activity) {
        super.disableForegroundDispatch(activity);
        synchronized (this) {
            if (activity == dispatchActivity) {
                dispatchActivity = null;
                dispatchIntent = null;
            }
        }
    }

    /** The activity that has foreground dispatch on, or null. */
    public synchronized Activity getDispatchActivity() {
        return dispatchActivity;
    }

    /** The phone has NFC hardware (the system feature) and NFC is switched on. */
    public static ShadowNfcDispatch switchOn() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcDispatch phone = phone();
        phone.setEnabled(true);
        return phone;
    }

    /** The phone's adapter shadow (the application's default adapter). */
    public static ShadowNfcDispatch phone() {
        return Shadow.extract(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
    }

    /** The intent the phone hands the dispatching activity for the card held to it, or null. */
    public static Intent tagDiscovered(MifareClassicCard card) {
        return phone().dispatch(card.tag());
    }

    /** The same for a tag of another kind of card held to the phone (one the stand-in does not keep). */
    public static Intent tagDiscovered(Tag tag) {
        return phone().dispatch(tag);
    }

    private synchronized Intent dispatch(Tag tag) {
        if (!isEnabled() || dispatchActivity == null || dispatchIntent == null) return null;
        String action = pickAction(tag);
        if (action == null) return null;
        ShadowPendingIntent pending = Shadow.extract(dispatchIntent);
        Intent intent = new Intent(pending.getSavedIntent());
        intent.setAction(action);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, tag.getId());
        return intent;
    }

    private String pickAction(Tag tag) {
        if (dispatchFilters == null && dispatchTechLists == null) return NfcAdapter.ACTION_TAG_DISCOVERED;
        List<String> techs = Arrays.asList(tag.getTechList());
        if (dispatchTechLists != null) {
            for (String[] entry : dispatchTechLists) {
                if (techs.containsAll(Arrays.asList(entry))) return NfcAdapter.ACTION_TECH_DISCOVERED;
            }
        }
        if (dispatchFilters == null) return dispatchTechLists == null ? NfcAdapter.ACTION_TAG_DISCOVERED : null;
        Intent tagIntent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        for (IntentFilter filter : dispatchFilters) {
            if (filter.match(null, tagIntent, false, "nfc") >= 0) return NfcAdapter.ACTION_TAG_DISCOVERED;
        }
        return null;
    }
}
