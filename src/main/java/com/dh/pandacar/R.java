package com.dh.pandacar;

public final class R {
}
