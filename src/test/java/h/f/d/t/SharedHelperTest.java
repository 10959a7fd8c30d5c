package h.f.d.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.orhanobut.hawk.Hawk;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.voicecall.model.FakeContact;

@RunWith(RobolectricTestRunner.class)
public class SharedHelperTest {

    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    // The condition VideoCallFragment.showCouponDialog locks the reminder options with
    private static boolean locked() {
        return Hawk.get("key_count_of_coupon", 0) % (Hawk.get("key_coupon_quota", 4) + 1) == 0;
    }

    @Test
    public void couponsUnlockByRewardAndLockWhenUsed() {
        Hawk.put("key_coupon_quota", 4);
        assertTrue(locked());

        f_2.r1();
        assertFalse(locked());
        assertEquals(4, f_2.c0());

        // OpenVideoCallClickListener adds one per coupon used
        for (int i = 0; i < 4; i++) {
            Hawk.put("key_count_of_coupon", Hawk.get("key_count_of_coupon", 0) + 1);
        }
        assertTrue(locked());
        assertEquals(5, f_2.c0());
    }

    @Test
    public void dictionaryWordsFollowAppLanguage() {
        Hawk.put("keyDictionary", "[{\"word_en\":\"germany\",\"fa\":\"almaan\",\"ru\":\"germaniya\"}]");
        Locale.setDefault(new Locale("ru"));

        assertEquals("germaniya", f_2.v0("germany"));
        assertEquals("spain", f_2.v0("spain"));
    }

    @Test
    public void contactNameFollowsAppLanguageElseNameId() {
        FakeContact contact = new FakeContact();
        contact.nameId = "taylor_swift";
        contact.nameEn = "Taylor Swift";
        contact.nameFa = "teylor svift";

        Locale.setDefault(new Locale("fa"));
        assertEquals("teylor svift", f_2.p0(contact));
        Locale.setDefault(new Locale("hi"));
        assertEquals("taylor_swift", f_2.p0(contact));
    }

    @Test
    public void adsFollowIranOrAllSettingByCountry() {
        Hawk.put("key_serve_ads_for_iran", false);
        Hawk.put("key_serve_ads_for_all", true);

        Hawk.put("key_country_code", "IR");
        assertFalse(f_2.A0());
        Hawk.put("key_country_code", "DE");
        assertTrue(f_2.A0());
    }
}
