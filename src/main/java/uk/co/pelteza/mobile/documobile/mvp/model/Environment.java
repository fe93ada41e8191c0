package uk.co.pelteza.mobile.documobile.mvp.model;

/**
 * The sign-in environments, by the int the OAuth settings and the preferences hold. 0 is the
 * value stored when none has been chosen, which sign-in treats as invalid.
 */
public enum Environment {
    DEV(1),
    TEST(2),
    TRAINING(3),
    LIVE(4),
    DEFAULT(0);

    private final int value;

    Environment(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
