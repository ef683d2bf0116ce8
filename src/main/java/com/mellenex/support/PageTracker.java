package com.mellenex.support;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.fendalia.app.dialog.ExitDialog;
import com.fendalia.lib.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Decides the recommendation prompts of the main screen: code 10 when it opens (remote
 * "enter_card_status") and code 11 on the first Back (remote "exit_card_status"). A prompt is the
 * exit dialog with one recommended-function card: the first card that is enabled and whose
 * function has not run within the remote "recommend_function_interval". On the code-10 prompt the
 * try button runs the card's enter action and the leave button only closes the prompt.
 */
public class PageTracker {
    public static final int CODE_ENTER = 10;
    public static final int CODE_EXIT = 11;

    public static volatile PageTracker instance;

    /**
     * @return true when a prompt was shown
     */
    public static boolean triggerRecommendationDialog(Activity activity, int code) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return false;
        }
        String switchKey = code == CODE_EXIT ? "key_exit_recommend_enable" : "key_enter_recommend_enable";
        if (!Prefs.getBoolean(switchKey, "__recommend_config__", false)) {
            Logger.debugJoined("PageTracker", "recommend switch off, code = " + code);
            return false;
        }
        ExitDialogViewModel card = pickCard(createCards(activity));
        if (card == null) {
            Logger.debugJoined("PageTracker", "no function to recommend, code = " + code);
            return false;
        }
        ExitDialog dialog = new ExitDialog();
        dialog.viewModel = card;
        if (code == CODE_ENTER) {
            card.enterDialog = dialog;
        }
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ExitDialog");
        return true;
    }

    /** The first enabled card whose function is due again, or null. */
    public static ExitDialogViewModel pickCard(List<ExitDialogViewModel> cards) {
        long interval = Prefs.getLong("key_function_interval", TimeUnit.MINUTES.toMillis(1440), "__recommend_config__");
        long now = System.currentTimeMillis();
        for (ExitDialogViewModel card : cards) {
            if (card.isEnabled() && now - ConfigPrefs.getFunctionExcuseTime(card.getFuncCode()) > interval) {
                return card;
            }
        }
        return null;
    }

    /** The recommendation cards, in order of preference. */
    public static List<ExitDialogViewModel> createCards(Activity activity) {
        List<ExitDialogViewModel> cards = new ArrayList<>();
        cards.add(new ExitRecommendAction(activity));
        cards.add(new ExitVirusScanCard(activity));
        cards.add(new NotificationCleanExitConfig(activity));
        cards.add(new Fc10WhatsappExitPresenter(activity));
        return cards;
    }
}
