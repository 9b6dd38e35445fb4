package app.accessibility;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderBridge {
    /**
     * Bridge used to communicate with platform.
     */
    public final Object provider;

    /**
     * Finds the virtual view that has the given type of focus.
     *
     * @param focusType The type of focus to retrieve.
     * @return The node info of the focused virtual view.
     */
    public AccessibilityNodeInfoCompat findFocusNode(int focusType) {
        return null;
    }


    /**
     * @return Bridge object.
     */
    public Object getProvider() {
        return provider;
    }

    /**
     * Forwards action request to the provider.
     *
     * @param virtualViewId The virtual view id
     * @param action        The action identifier
     * @param arguments     The action arguments
     * @return {@code true} if action is performed, {@code false} otherwise
     */
    public boolean runAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Adds extra data to a virtual node.
     *
     * @param virtualViewId The virtual view id
     * @param info          The virtual node
     * @param extraDataKey  The key of the requested data
     * @param arguments     The arguments to retrieve the data
     *                      and where to put the result
     */
    public void addExtraDataToNode(int virtualViewId, @NonNull AccessibilityNodeInfoCompat info,
                                   @NonNull String extraDataKey, Bundle arguments) {
    }


    /**
     * Gets a virtual node of a given id.
     *
     * @param virtualViewId The virtual view id.
     * @return The created node.
     */
    public AccessibilityNodeInfoCompat createNode(int virtualViewId) {
        return null;
    }

    /**
     * Instantiates a new provider.
     */
    public NodeProviderBridge() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            provider = new ObjectNodeProviderBridge(this);
        } else {
            provider = new FrameworkNodeProviderBridge(this);
        }
    }


    /**
     * Searches for nodes by text.
     *
     * @param text          The query string.
     * @param virtualViewId The virtual view id.
     * @return The matching node list.
     */
    public List<AccessibilityNodeInfoCompat> searchNodesByText(@NonNull String text, int virtualViewId) {
        return null;
    }

    /**
     * Instantiates an instance of this class.
     */
    public NodeProviderBridge(final Object provider) {
        this.provider = provider;
    }

    public static class FrameworkNodeProviderBridge extends NodeProviderAdapter {

        public FrameworkNodeProviderBridge(NodeProviderBridge bridge) {
            super(bridge);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            AccessibilityNodeInfoCompat info = provider.findFocusNode(focus);
            return info == null ? null : info.unwrap();
        }
    }

    public static class ObjectNodeProviderBridge extends FrameworkNodeProviderBridge {

        public ObjectNodeProviderBridge(NodeProviderBridge bridge) {
            super(bridge);
        }

        @Override
        public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
                                                        String extraDataKey, Bundle arguments) {
            provider.addExtraDataToNode(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
        }

    }

    public static class NodeProviderAdapter extends AccessibilityNodeProvider {

        /**
         * The bridge that platform requests are forwarded to.
         */
        public final NodeProviderBridge provider;

        public NodeProviderAdapter(NodeProviderBridge destination) {
            provider = destination;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
            AccessibilityNodeInfoCompat info = provider.createNode(id);
            return info == null ? null : info.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String s,
                                                                            int id) {
            List<AccessibilityNodeInfoCompat> compatInfo = provider.searchNodesByText(s, id);
            if (compatInfo == null) {
                return null;
            }

            List<AccessibilityNodeInfo> nodeInfos = new ArrayList<>();
            for (int i = 0; i < compatInfo.size(); ++i) {
                nodeInfos.add(compatInfo.get(i).unwrap());
            }
            return nodeInfos;
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle b) {
            return provider.runAction(virtualViewId, action, b);
        }

    }
}
