/*
 * Builds the serializable request that subscribes to or unsubscribes from a sports live-list
 * topic, through one static factory that fills both the outer envelope and its nested content. The
 * outer object carries service, topic and type, while MessageContent carries the app key, service
 * name, flag and device id read from Config. A bind and an unbind message differ only in type.
 * Every other value is either a fixed constant or read from Config at call time.
 */
package com.lanlerex.beyondsports.model.bean;

import com.lanlerex.beyondsports.util.Config;

import java.io.Serializable;

public class BindMatchMessage implements Serializable {

    private static final long serialVersionUID = 7612227942042609718L;
    private String service;
    private String topic;
    private MessageContent content;
    private String type;

    /**
     * Returns a new instance on every call. isBind true gives type "bind" and false gives
     * "unbind", and service and topic are the same constants either way.
     */
    public static BindMatchMessage getBindMatchMessage(boolean isBind) {
        BindMatchMessage beBind = new BindMatchMessage();

        beBind.setService("beyond-sports");
        if (isBind) {
            beBind.setType("bind");
        } else {
            beBind.setType("unbind");
        }
        beBind.setTopic("accs-mass-sports-live-list");

        BindMatchMessage.MessageContent beMessageContent = new BindMatchMessage.MessageContent();
        // Both Config values are read while the message is built, so a later change in Config is
        // not reflected in a message already created.
        beMessageContent.setAppkey(Config.getTbAppKey());
        beMessageContent.setServiceName("accs-mass-sports");
        beMessageContent.setUseFlowTag(false);
        beMessageContent.setUtdid(Config.getUtdid());
        beBind.setContent(beMessageContent);

        return beBind;
    }


    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Payload nested in the message. subTag and subVersion have setters, but the factory never
     * sets them, so they stay null in messages it builds.
     */
    public static class MessageContent implements Serializable {
        private static final long serialVersionUID = 3269331833961639708L;
        private String appkey;
        private String serviceName;
        private String subTag;
        private String subVersion;
        private boolean useFlowTag;
        private String utdid;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getSubTag() {
            return subTag;
        }

        public void setSubTag(String subTag) {
            this.subTag = subTag;
        }

        public String getSubVersion() {
            return subVersion;
        }

        public void setSubVersion(String subVersion) {
            this.subVersion = subVersion;
        }

        public boolean isUseFlowTag() {
            return useFlowTag;
        }

        public void setUseFlowTag(boolean useFlowTag) {
            this.useFlowTag = useFlowTag;
        }

        public String getUtdid() {
            return utdid;
        }

        public void setUtdid(String utdid) {
            this.utdid = utdid;
        }
    }
}
