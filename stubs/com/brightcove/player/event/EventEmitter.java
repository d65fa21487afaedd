// Stands in for com.brightcove.player.event.EventEmitter (Brightcove player SDK, not served): listeners
// by event type, called in the order they were added, on the caller's thread. respond(event) hands
// an event back to whoever emitted it with a responder (the stand-in player and ad plugin do).
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new LinkedHashMap<>();

    public int on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
        return list.size();
    }

    /** Removes every listener. */
    public void off() {
        listeners.clear();
    }

    public void emit(String type) {
        emit(type, null);
    }

    public Event emit(String type, Map<String, Object> properties) {
        return emit(new Event(type, properties));
    }

    /** Emits an event whose listeners may answer through respond(event). */
    public Event request(String type, Map<String, Object> properties, EventListener responder) {
        Event event = new Event(type, properties);
        event.responder = responder;
        return emit(event);
    }

    public void respond(Event event) {
        if (event.responder != null) {
            EventListener responder = event.responder;
            event.responder = null;
            responder.processEvent(event);
        }
    }

    private Event emit(Event event) {
        List<EventListener> list = listeners.get(event.getType());
        if (list != null) {
            for (EventListener listener : new ArrayList<>(list)) {
                listener.processEvent(event);
            }
        }
        return event;
    }
}
