package com.lannemex.carcity.ChatFragments;

/**
 * Empty class with no members.
 */
public final class Tab1$$ExternalSyntheticBackport0 {}
