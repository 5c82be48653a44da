/*
 * Keeps a shared map from event numbers to listener lists; dispatch calls each listener of a
 * number, in registration order, with the event and its data.
 */
package com.ss.union.game.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands the SDK's events to the game, which registers a listener for each event number.
 */
public class GameEventBus {
    private static final GameEventBus INSTANCE = new GameEventBus();
    private final Map<Integer, List<Listener>> listeners = new HashMap<>();

    public interface Listener {
        void onEvent(int event, Object data);
    }

    public static GameEventBus getInstance() {
        return INSTANCE;
    }

    public void register(int event, Listener listener) {
        // The list is created on the first registration for a number; duplicates are kept, so a
        // listener added twice runs twice.
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public void dispatch(int event, Object data) {
        // A number with no listeners falls back to an empty list, so dispatch then does nothing.
        for (Listener listener : listeners.getOrDefault(event, Collections.emptyList())) {
            listener.onEvent(event, data);
        }
    }
}
