// Stand-in for Brigadier's LiteralCommandNode: a registered command word.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> {}
