package com.mellenex.support;

/**
 * One push text variant: the description (may hold {{id}} placeholders), the button label, and
 * the description once its placeholders are filled.
 */
public class PushDescription {

    @JsonKey("text")
    private String text;

    @JsonKey("button_text")
    private String buttonText;

    private transient String resolvedText;

    /** The raw description, placeholders included. */
    public String getTitle() {
        return text;
    }

    /** The description with its placeholders filled, or the raw one before that. */
    public String getContent() {
        return resolvedText != null ? resolvedText : text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setResolvedText(String resolvedText) {
        this.resolvedText = resolvedText;
    }
}
