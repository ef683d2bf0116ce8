package com.mellenex.support;

/**
 * One row of the result page's recommendation list: a card that opens another function
 * (item type 0), or a native ad slot (1 default native, 2 small native).
 */
public interface RecommendItem {
    /** Whether the card is added to the list at all. */
    boolean isAvailable();

    int getItemType();

    /** The function the card opens, used for its analytics name. */
    int getFuncCode();

    int getIconRes();

    int getTitleRes();

    int getMessageRes();

    int getButtonTextRes();

    /** Opens the card's function. */
    void onClick();
}
