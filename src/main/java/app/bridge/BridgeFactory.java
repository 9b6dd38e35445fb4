package app.bridge;

import app.bridge.info.CustomerInfo;
import app.bridge.info.BridgeRequest;

import app.bridge.adapter.BridgeAdapter;

import app.bridge.source.BridgeSource;

public interface BridgeFactory {

    BridgeAdapter createAdapter(BridgeSource source, Class type);

    CustomerInfo createInfo(BridgeRequest request, Class type);
}
