// Stand-in for the maker's library leivsapi (not served by any registry): only what the mod calls.
package de.privario.leivsapi.rule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

/** A rule that holds a value, tells listeners of changes and reads and writes itself as text. */
public final class ValueRule<T> implements Rule<T> {

    private final String key;
    private final Function<String, T> parser;
    private final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;
    private T min;
    private T max;
    private int step = 1;
    private List<String> cycleValues = List.of();

    private ValueRule(String key, T value, Function<String, T> parser) {
        this.key = key;
        this.value = value;
        this.parser = parser;
    }

    /** A yes/no rule. */
    public static ValueRule<Boolean> bool(String key, boolean defaultValue) {
        return new ValueRule<>(key, defaultValue, s -> switch (s) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException("not a boolean: " + s);
        });
    }

    /** A whole-number rule. */
    public static ValueRule<Integer> integer(String key, int defaultValue) {
        return new ValueRule<>(key, defaultValue, Integer::parseInt);
    }

    /** A text rule. */
    public static ValueRule<String> text(String key, String defaultValue) {
        return new ValueRule<>(key, defaultValue, s -> s);
    }

    /** Sets the bounds that a slider offers. */
    public ValueRule<T> range(T min, T max) {
        this.min = min;
        this.max = max;
        return this;
    }

    /** Sets the slider step. */
    public ValueRule<T> step(int step) {
        this.step = step;
        return this;
    }

    /** Sets the values that a cycle button steps through. */
    public ValueRule<T> cycle(String[] values) {
        this.cycleValues = List.copyOf(Arrays.asList(values));
        return this;
    }

    @Override
    public String getTranslationKey() {
        return key;
    }

    /** The current value. */
    public T get() {
        return value;
    }

    /** Stores the value and tells the listeners when it changed. */
    public void set(T newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        for (Consumer<T> listener : listeners) listener.accept(newValue);
    }

    /** Adds a listener for changes. */
    public void onChange(Consumer<T> listener) {
        listeners.add(listener);
    }

    /** The value as text. */
    public String serialize() {
        return String.valueOf(value);
    }

    /** Sets the value from text; throws when the text is not a value of this rule's type. */
    public void deserialize(String text) {
        set(parser.apply(text));
    }

    /** The lower bound, or null. */
    public T getMin() {
        return min;
    }

    /** The upper bound, or null. */
    public T getMax() {
        return max;
    }

    /** The slider step. */
    public int getStep() {
        return step;
    }

    /** The cycle values, empty when there are none. */
    public List<String> getCycleValues() {
        return cycleValues;
    }
}
