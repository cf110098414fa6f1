/*
 * Carries the animation search results that Gson decodes from the event JSON key "results".
 */
package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.message.AnimationMessage;

import java.util.ArrayList;
import java.util.List;

import im.crisp.client.internal.base.BaseEvent;

/**
 * Inbound «media:animation:listed»: the animations found for a search.
 */
public final class AnimationsListedEvent extends BaseEvent {

    public static final String EVENT_NAME = "media:animation:listed";

    @SerializedName("results")
    private List<AnimationMessage> animations;

    public AnimationsListedEvent() {
        eventName = EVENT_NAME;
    }

    public List<AnimationMessage> getAnimations() {
        // A missing list yields a new empty list on each call, never null; that list is not
        // stored, so additions to it are lost.
        return animations != null ? animations : new ArrayList<>(0);
    }
}
