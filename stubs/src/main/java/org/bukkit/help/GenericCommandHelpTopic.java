// Stand-in for the Bukkit API.
package org.bukkit.help;

import org.bukkit.command.Command;

public class GenericCommandHelpTopic extends HelpTopic {
    public GenericCommandHelpTopic(Command command) {
    }
}
