// Stand-in for Brigadier's CommandContext: the source and the one argument.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, String argument) {}
