package rjw.net.baselibrary.base;

//event

public class NeedLoginEvent {
}
