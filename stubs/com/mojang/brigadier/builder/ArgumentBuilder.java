// Stand-in for Brigadier's ArgumentBuilder: what a command word or argument runs, and the argument after it.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public Command<S> command;
    public ArgumentBuilder<S, ?> argument;

    public T then(ArgumentBuilder<S, ?> argument) {
        this.argument = argument;
        return (T) this;
    }

    public T executes(Command<S> command) {
        this.command = command;
        return (T) this;
    }
}
