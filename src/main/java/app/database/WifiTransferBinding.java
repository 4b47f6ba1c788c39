/*
 * Acts as a general holder whose eight untyped fields mean different things depending on the
 * constructor that built it, which it records in kind. The first constructor stores a view tree
 * with a kind chosen by the caller. Kind 4 describes a native measurement session with its script
 * and verification resources. Kind 3 wires a chain of providers from a component object. Kind 0
 * holds the database helpers for the `artist` table: an insert adapter, the delete and update
 * adapters, and three shared statements.
 */
package app.database;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.data.model.entity.DataTypeConverter;
import com.google.android.gms.internal.ads.ck1;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.ek1;
import com.google.android.gms.internal.ads.hk1;
import com.google.android.gms.internal.ads.nn0;
import com.google.android.gms.internal.ads.od0;
import com.google.android.gms.internal.ads.s00;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.xr0;

import coroutine.EqualizerToggleLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import adapter.InsertAdapter;

import androidx.room.RoomDatabase;

import dao.ArtistDao;

import factories.SharedFactories;

import omid.SessionType;
import omid.VerificationScriptResource;

public final class WifiTransferBinding implements ArtistDao {
    // tells which constructor built this holder and so what the fields hold
    public final int kind;
    /**
     * Like the fields below it, this field's type depends on kind: for example, items holds the
     * artist delete adapter in kind 0 and a list of verification resources in kind 4.
     */
    public final Object source;
    public final Object target;
    public final Object items;
    public final Object index;
    public final Object text;
    public final Object extra;
    public final Object label;
    public final Object converter;

    /**
     * Stores a view tree as is, with the root ConstraintLayout in source and the caller's kind.
     */
    public WifiTransferBinding(ConstraintLayout constraintLayout, TextView textView, View view, ViewGroup viewGroup, AppCompatTextView appCompatTextView, View view2, Object obj, View view3, int kind) {
        this.kind = kind;
        this.source = constraintLayout;
        this.target = textView;
        this.items = view;
        this.index = viewGroup;
        this.text = appCompatTextView;
        this.extra = view2;
        this.label = obj;
        this.converter = view3;
    }

    /**
     * Checks its inputs and builds a kind 4 session with no WebView. The script content and
     * resource list must not be null. customReferenceData may be null or at most 256 characters
     * long, so a 257-character string throws IllegalArgumentException.
     */
    public static WifiTransferBinding createSession(com.google.firebase.messaging.p_2 partner, String omidJsScriptContent, List verificationScriptResources, String contentUrl, String customReferenceData) {
        EqualizerToggleLogger.checkNotNull(omidJsScriptContent, "OM SDK JS script content is null");
        EqualizerToggleLogger.checkNotNull(verificationScriptResources, "VerificationScriptResources is null");
        if (customReferenceData != null && customReferenceData.length() > 256) {
            throw new IllegalArgumentException("CustomReferenceData is greater than 256 characters");
        } else {
            return new WifiTransferBinding(partner, null, omidJsScriptContent, verificationScriptResources, contentUrl, customReferenceData, SessionType.NATIVE);
        }
    }

    /**
     * Casts source to ConstraintLayout whatever the kind, so it works only on holders built from a
     * view tree; on kind 0, where source is a RoomDatabase, the cast throws.
     */
    public final ConstraintLayout getLayout() {
        switch (this.kind) {
            case 1:
            default:
                return (ConstraintLayout) this.source;
        }
    }

    /**
     * Builds a kind 4 session. items receives a copy of the resource list, and index maps a fresh
     * random UUID string to each resource, so a resource that appears twice gets two keys. A null
     * list leaves both collections empty.
     */
    public WifiTransferBinding(com.google.firebase.messaging.p_2 partner, WebView webView, String omidJsScriptContent, List list, String contentUrl, String customReferenceData, SessionType sessionType) {
        this.kind = 4;
        this.items = new ArrayList();
        this.index = new HashMap();
        this.source = partner;
        this.target = webView;
        this.text = omidJsScriptContent;
        this.converter = sessionType;
        if (list != null) {
            ((ArrayList) this.items).addAll(list);
            // every resource is stored under a fresh random key
            for (VerificationScriptResource verificationScriptResource : (List<VerificationScriptResource>) list) {
                String uuid = UUID.randomUUID().toString();
                ((Map) this.index).put(uuid, verificationScriptResource);
            }
        }
        this.label = contentUrl;
        this.extra = customReferenceData;
    }

    /**
     * Builds the kind 3 provider chain in dependency order: text uses items, label uses items,
     * text and extra, and converter uses label, extra, items and index, so the order of these
     * assignments matters. target points back at this holder.
     */
    public WifiTransferBinding(cz component, Context context, String value) {
        this.kind = 3;
        this.target = this;
        this.source = component;
        this.items = ek1.a(context);
        this.index = ek1.a(value);
        hk1 sharedProvider = component.j0;
        this.text = new xr0((hk1) this.items, sharedProvider, component.k0);
        this.extra = ck1.b(new nn0(sharedProvider, 12));
        hk1 baseProvider = component.h;
        ek1 instanceFactory = component.z;
        od0 defaultFactory = SharedFactories.defaultFactory;
        vy baseFactory = component.e;
        this.label = ck1.b(new s00((hk1) this.items, baseProvider, instanceFactory, (hk1) this.text, (hk1) this.extra, defaultFactory, baseFactory, 8));
        this.converter = ck1.b(new s00(instanceFactory, (hk1) this.items, (hk1) this.index, (hk1) this.label, (hk1) this.extra, baseFactory, component.E, 9));
    }

    /**
     * Builds the artist-table helpers on one shared database: items deletes by id, index updates
     * whole rows, and text, extra and label toggle the like flag, delete one artist and delete all
     * artists.
     */
    public WifiTransferBinding(RoomDatabase appRoomDatabase) {
        this.kind = 0;
        this.converter = new DataTypeConverter();
        this.source = appRoomDatabase;
        // Unlike the other helpers, the insert adapter also gets this holder.
        this.target = new InsertAdapter(this, appRoomDatabase, 8);
        this.items = new ArtistDeleteUpdateAdapter(appRoomDatabase, 0);
        this.index = new ArtistDeleteUpdateAdapter(appRoomDatabase, 1);
        this.text = new ArtistStatement(appRoomDatabase, 0);
        this.extra = new ArtistStatement(appRoomDatabase, 1);
        this.label = new ArtistStatement(appRoomDatabase, 2);
    }
}
