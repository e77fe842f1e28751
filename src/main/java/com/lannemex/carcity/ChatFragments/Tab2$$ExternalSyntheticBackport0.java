package com.lannemex.carcity.ChatFragments;

/**
 * Empty class with no members.
 */
public final class Tab2$$ExternalSyntheticBackport0 {}
