// Stand-in for the vendor cleaning SDK: the SDK core's account manager. There is no account here: isLogin always answers false.
package clear.sdk;

import android.content.Context;

public class ClearCore {
    private static ClearCore instance;
    private final AccountManager accountManager = new AccountManager();

    public static synchronized ClearCore getInstance(Context context) {
        if (instance == null) {
            instance = new ClearCore();
        }
        return instance;
    }

    public AccountManager getAccountManager() {
        return accountManager;
    }

    public static class AccountManager {
        public Boolean isLogin(String channel) {
            return Boolean.FALSE;
        }
    }
}
