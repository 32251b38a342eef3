/*
 * Tests, under Robolectric, the app's core wiring after Host.start launches MainActivity. It
 * covers the activity's view-model factory, consent storage in GdprManager and how the ads manager
 * follows it, an offline start with later connectivity changes, and delivery of the ready event.
 * config wraps the app's own AppConfig in a dynamic proxy so a test can override chosen methods.
 * ads reads the ads manager that AppViewModelFactory keeps in a static field, and Host.install
 * clears that field at every start, so a test only sees objects from its own starts. Work that
 * finishes later is awaited with Host.waitFor, which runs the main looper until the condition
 * holds.
 */
package pl.weldevo.unicornmirror.unicornmirror;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.billing.api.ViewState;
import app.consent.ConsentStatus;
import app.splash.AppViewModel;
import app.splash.AppViewModelFactory;
import app.ui.extensions.SingleLiveEvent;
import app.viewmodel.AppConfig;
import common.core.frames.viewmodel.MainViewModelFactory;
import pl.weldevo.core.ads.AdsManager;
import pl.weldevo.core.gdpr.GdprManager;
import pl.weldevo.core.main.CoreMainActivity;
import pl.weldevo.core.splash.SplashViewModel;
import pl.weldevo.unicornmirror.unicornmirror.ui.CameraPreview;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * A ViewModel class the factory has no case for, used only to check that create rejects it.
     */
    static class Other extends ViewModel {
    }

    /** The app's own config, with the named members answering the given values. */
    static AppConfig config(CoreMainActivity activity, Object... overrides) {
        // The base config comes from the activity's own factory, so every method without an
        // override answers exactly as it does in the app.
        AppConfig base = ((MainViewModelFactory) activity.getViewModelFactory()).getAppConfig();
        return (AppConfig) Proxy.newProxyInstance(AppConfig.class.getClassLoader(), new Class<?>[] {AppConfig.class},
                (proxy, method, args) -> {
                    // Overrides are read as name/value pairs, so they must come in pairs:
                    // ("isGdprApplicable", true) makes isGdprApplicable() return true.
                    for (int i = 0; i < overrides.length; i += 2) {
                        // Matching is by method name alone, so all overloads of a name share one
                        // value, and with duplicate names the first pair wins.
                        if (overrides[i].equals(method.getName())) return overrides[i + 1];
                    }
                    // Any method that is not overridden is forwarded to the base config with the
                    // same arguments.
                    return method.invoke(base, args);
                });
    }

    static AdsManager ads() {
        // Reads the static field reflectively; Host.install nulls it before each start, so this is
        // the manager created by the latest start.
        return (AdsManager) ReflectionHelpers.getStaticField(AppViewModelFactory.class, "ads");
    }

    @Test
    public void theActivitysFactoryMakesTheViewModels() {
        MainActivity activity = Host.start();
        ViewModelProvider.Factory factory = activity.getViewModelFactory();
        // The caller asks for the abstract type and the factory chooses the concrete class.
        app.viewmodel.BaseViewModel core = factory.create(app.viewmodel.BaseViewModel.class);
        assertTrue(core instanceof AppViewModel);
        // The view model's interstitial is the same instance the shared ads manager holds, not a
        // copy.
        assertSame(ads().getInterstitialAd(), core.getInterstitialAd());
        app.billing.api.BaseViewModel splash = factory.create(app.billing.api.BaseViewModel.class);
        assertTrue(splash instanceof SplashViewModel);
        // The splash view model starts in LOADING and reaches DONE only after start,
        // asynchronously, hence the waitFor.
        assertEquals(ViewState.LOADING, splash.getState().getValue());
        splash.start();
        assertTrue(Host.waitFor(() -> splash.getState().getValue() == ViewState.DONE));
        assertThrows(IllegalArgumentException.class, () -> factory.create(Other.class));
    }

    @SuppressWarnings("unchecked")
    private static ConsentStatus status(GdprManager gdpr) {
        // The cast to StateFlow lets the test read the current status synchronously instead of
        // collecting the flow.
        return ((StateFlow<ConsentStatus>) gdpr.observeConsentStatus()).getValue();
    }

    @Test
    public void consentIsStoredAndTheAdsFollowIt() {
        MainActivity activity = Host.start();
        Application application = activity.getApplication();
        AppConfig gdprApplies = config(activity, "isGdprApplicable", true);
        // A fresh GdprManager reads stored state: PERSONALIZED_NON_UE where GDPR does not apply,
        // and UNINITIALIZED where it does and nothing has been stored yet.
        assertEquals(ConsentStatus.PERSONALIZED_NON_UE, status(new GdprManager(application, config(activity))));
        assertEquals(ConsentStatus.UNINITIALIZED, status(new GdprManager(application, gdprApplies)));
        assertTrue(ads().hasConsent());

        // Setting the status through the core view model both stores it and changes the ads
        // manager's consent; the change arrives later, so the test polls.
        activity.getCoreViewModel().setStatus(ConsentStatus.NON_PERSONALIZED_SHOWED);
        assertTrue(Host.waitFor(() -> !ads().hasConsent()));
        // A new manager built after the change reads NON_PERSONALIZED_SHOWED back, so the status
        // was persisted and not only held in memory.
        assertEquals(ConsentStatus.NON_PERSONALIZED_SHOWED, status(new GdprManager(application, gdprApplies)));
        activity.getCoreViewModel().setStatus(ConsentStatus.PERSONALIZED_SHOWED);
        assertTrue(Host.waitFor(() -> ads().hasConsent()));
    }

    @Test
    public void theStartGoesOnOfflineAndTheCheckerFollowsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Application.CONNECTIVITY_SERVICE);
        // With no active network before launch, the app must start without one.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Host.start();
        // The splash is gone and the preview holds a camera, so the start completed while offline.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.splash));
        assertNotNull(((CameraPreview) activity.findViewById(R.id.cameraPreview)).camera);
        assertFalse(activity.getCoreViewModel().isOnline());
        // Reporting a connected Wi-Fi network makes isOnline answer true right away, with no
        // looper run in between.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(activity.getCoreViewModel().isOnline());
    }

    @Test
    public void theReadyEventReachesOnlyTheNewestObserverUntilItIsRemoved() {
        MainActivity activity = Host.start();
        app.viewmodel.BaseViewModel core = activity.getCoreViewModel();
        SingleLiveEvent<Unit> ready = core.getReadyEvent();
        List<String> heard = new ArrayList<>();
        Observer<Unit> first = u -> heard.add("first");
        Observer<Unit> second = u -> heard.add("second");
        // Both observers are registered before start, but only the newer one, second, hears the
        // event.
        ready.observe(activity, first);
        ready.observe(activity, second);
        core.start();
        assertEquals(List.of("second"), heard);
        ready.removeObserver(second);
        // Once second is removed no observer is left, so first was not kept as a separate
        // observer.
        assertFalse(ready.hasObservers());
        // A second start with no observer adds nothing to heard.
        core.start();
        assertEquals(List.of("second"), heard);
    }
}
