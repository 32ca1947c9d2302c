package com.walk.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * What the stand-in server serves besides the API: the agreement pages under /xieyi/ and the
 * music catalog, whose tracks under /music/<id>.mp3 are a few seconds of a generated tone (WAV
 * bytes; Android's player reads them by content, whatever the name says).
 */
final class Pages {

    private Pages() {
    }

    /** A track of the music list; level is the group the music page shows it under. */
    record Track(int id, String name, String level, String description, double hz) {
    }

    static final int TRACK_SECONDS = 3;
    private static final int SAMPLE_RATE = 22050;

    static final List<Track> TRACKS = List.of(
            new Track(1, "晨间散步", "轻快", "清晨出门走一走", 440.0),
            new Track(2, "林间慢跑", "轻快", "跟着节奏慢慢跑", 493.9),
            new Track(3, "午后小憩", "舒缓", "放松一下紧绷的肩", 392.0),
            new Track(4, "海边微风", "舒缓", "听风吹过海面", 349.2),
            new Track(5, "入眠白噪", "助眠", "轻声伴你入睡", 261.6),
            new Track(6, "星空夜曲", "助眠", "安静的夜晚", 293.7));

    /** The HTML of /xieyi/<name>, or null when there is no such page. */
    static String page(String name) {
        return switch (name) {
            case "user" -> html("用户协议", "本协议是你与本应用之间关于使用本应用服务的约定。"
                    + "这是开发用的替身服务器提供的页面，正式协议由应用的服务器提供。");
            case "privacy" -> html("隐私政策", "本应用仅为提供计步、答题与提现等服务收集必要的信息。"
                    + "这是开发用的替身服务器提供的页面，正式政策由应用的服务器提供。");
            case "rules" -> html("活动规则", "报名闯关后三天内答对题目即可过关；过关数达到档位后可申请提现，每个档位限提现一次。"
                    + "每答错一题消耗一点能量，能量每10分钟恢复一点。");
            case "logout" -> html("注销须知", "注销后，账号内的金币、余额与全部记录将被清空且无法恢复。");
            case "sdk" -> html("第三方SDK列表", "本应用接入的第三方SDK及其收集的信息。");
            case "permission" -> html("应用权限说明", "本应用申请的系统权限及其用途。");
            default -> null;
        };
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    static Track trackById(int id) {
        for (Track track : TRACKS) if (track.id() == id) return track;
        return null;
    }

    /** The bytes of /music/<id>.mp3, or null when there is no such track. */
    static byte[] track(String file) {
        if (!file.endsWith(".mp3")) return null;
        Track track;
        try {
            track = trackById(Integer.parseInt(file.substring(0, file.length() - 4)));
        } catch (NumberFormatException e) {
            return null;
        }
        return track == null ? null : tone(track.hz(), TRACK_SECONDS);
    }

    /** A sine tone as a 16-bit mono PCM WAV file, faded in and out over 50 ms. */
    static byte[] tone(double hz, int seconds) {
        int samples = SAMPLE_RATE * seconds;
        int fade = SAMPLE_RATE / 20;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double envelope = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            double value = Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE) * 0.3 * envelope;
            wav.putShort((short) Math.round(value * Short.MAX_VALUE));
        }
        return wav.array();
    }
}
