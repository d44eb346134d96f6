/*
 * Checks PreferenceStore's defaults on an empty store, writes through the shared store from
 * prefs() and reads back through a newly built store, so the values must come from storage rather
 * than from memory. It also checks how a null argument is handled on each save.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.data.UserInfo;

import org.junit.Test;

/**
 * The stored session: token, logged-in flag and user survive a new store on the same file.
 */
public class PreferenceStoreTest extends AppTestBase {

    @Test
    public void sessionRoundTrip() {
        // An empty store gives an empty token, not null, but gives a null user.
        assertEquals("", prefs().getToken());
        assertFalse(prefs().isLoggedIn());
        assertNull(prefs().getUserInfo());

        UserInfo user = new UserInfo();
        user.setNickname("小周");
        prefs().saveToken("t1");
        prefs().setLoggedIn(true);
        prefs().saveUserInfo(user);

        PreferenceStore again = new PreferenceStore(app());
        assertEquals("t1", again.getToken());
        assertTrue(again.isLoggedIn());
        assertEquals("小周", again.getUserInfo().getNickname());
    }

    @Test
    public void nullTokenKeepsTheOldOneAndNullUserClears() {
        prefs().saveToken("t2");
        // A null token is ignored, while a null user below removes the stored one.
        prefs().saveToken(null);
        assertEquals("t2", prefs().getToken());

        prefs().saveUserInfo(new UserInfo());
        prefs().saveUserInfo(null);
        assertNull(prefs().getUserInfo());
    }
}
