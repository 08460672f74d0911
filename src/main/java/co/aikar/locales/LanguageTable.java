package co.aikar.locales;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Takes the place of acf-paper 0.5.0's LanguageTable, whose addMessage throws on every new key, so
 * that no BukkitCommandManager could be made. The shade keeps this class over that one.
 */
public class LanguageTable {
    private final Locale locale;
    private final Map<MessageKey, String> messages = new HashMap<>();

    LanguageTable(Locale locale) {
        this.locale = locale;
    }

    public String addMessage(MessageKey key, String message) {
        return messages.put(key, message);
    }

    public String getMessage(MessageKey key) {
        return messages.get(key);
    }

    public void addMessages(Map<MessageKey, String> messages) {
        this.messages.putAll(messages);
    }

    public boolean addMessageBundle(ClassLoader classLoader, String bundleName) {
        try {
            return addResourceBundle(ResourceBundle.getBundle(bundleName, locale, classLoader, new UTF8Control()));
        } catch (MissingResourceException e) {
            return false;
        }
    }

    public boolean addResourceBundle(ResourceBundle bundle) {
        for (String key : bundle.keySet()) {
            addMessage(MessageKey.of(key), bundle.getString(key));
        }
        return !bundle.keySet().isEmpty();
    }
}
