package util;

public class NotImplementedErrorStub extends Error {
    public NotImplementedErrorStub() {
    }
}
