/*
 * Models one node of a workflow read from JSON, with a name, a type, a spec and two child nodes,
 * proceed and stop. Jackson fills the children recursively, so a whole branching chain loads in
 * one parse. Setters return this so a node can be built by chaining calls.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleWorkFlowItem {
    @JsonProperty("name")
    private String name;
    /**
     * Child node on the proceed branch, null when the JSON omits the key; stop below works the
     * same way.
     */
    @JsonProperty("proceed")
    private SimpleWorkFlowItem proceed;
    @JsonProperty("spec")
    private String spec;
    @JsonProperty("stop")
    private SimpleWorkFlowItem stop;
    @JsonProperty("type")
    private String type;

    public String getName() {
        return this.name;
    }

    public SimpleWorkFlowItem getProceed() {
        return this.proceed;
    }

    public String getSpec() {
        return this.spec;
    }

    public SimpleWorkFlowItem getStop() {
        return this.stop;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Returns this rather than void, so new SimpleWorkFlowItem().setName(a).setType(b) builds a
     * node in one expression.
     */
    public SimpleWorkFlowItem setName(String name) {
        this.name = name;
        return this;
    }

    public SimpleWorkFlowItem setProceed(SimpleWorkFlowItem proceed) {
        this.proceed = proceed;
        return this;
    }

    public SimpleWorkFlowItem setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public SimpleWorkFlowItem setStop(SimpleWorkFlowItem stop) {
        this.stop = stop;
        return this;
    }

    public SimpleWorkFlowItem setType(String type) {
        this.type = type;
        return this;
    }
}
