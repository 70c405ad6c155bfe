// Stand-in for Brigadier's CommandDispatcher: a word with at most one rest-of-line argument.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, ArgumentBuilder<S, ?>> commands = new HashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        // Registering the same word again replaces the earlier entry here, while Brigadier merges
        // the two trees.
        commands.put(command.literal, command);
        return new LiteralCommandNode<>(command);
    }

    public int execute(String input, S source) {
        String[] words = input.split(" ", 2);
        ArgumentBuilder<S, ?> command = commands.get(words[0]);
        if (command != null && words.length > 1) command = command.argument;
        // Brigadier reports unknown or incomplete input with the checked CommandSyntaxException;
        // this stub throws IllegalArgumentException instead. It takes everything after the first
        // space as the one argument and never looks at a node below that argument.
        if (command == null || command.command == null) throw new IllegalArgumentException("Unknown or incomplete command: /" + input);
        return command.command.run(new CommandContext<>(source, words.length > 1 ? words[1] : null));
    }
}
