package de.privario.itemculler.config;

import de.privario.leivsapi.rule.Rule;
import de.privario.leivsapi.rule.ValueRule;

/**
 * Ordnet einer Regel anhand ihres Werttyps das passende Widget im Konfigurationsmenue zu.
 */
public final class RuleWidgetMapper {

    /** Die Widget-Arten des Menues. */
    public enum WidgetType { TOGGLE, CYCLE, SLIDER, DECIMAL_SLIDER, UNSUPPORTED }

    private RuleWidgetMapper() {}

    /** Ob das Menue fuer diese Regel ein Widget hat. */
    public static boolean isSupported(ValueRule<?> rule) {
        return typeFor(rule) != WidgetType.UNSUPPORTED;
    }

    /** Boolean -> Toggle, String mit Zyklus-Werten -> Cycle, Integer -> Slider, Double -> Dezimal-Slider. */
    public static WidgetType typeFor(Rule<?> rule) {
        if (!(rule instanceof ValueRule<?> valueRule)) return WidgetType.UNSUPPORTED;
        Object value = valueRule.get();
        if (value instanceof Boolean) return WidgetType.TOGGLE;
        if (value instanceof String && !valueRule.getCycleValues().isEmpty()) return WidgetType.CYCLE;
        if (value instanceof Integer) return WidgetType.SLIDER;
        if (value instanceof Double) return WidgetType.DECIMAL_SLIDER;
        return WidgetType.UNSUPPORTED;
    }
}
