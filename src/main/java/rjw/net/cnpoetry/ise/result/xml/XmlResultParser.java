/*
 * Turns the XML of one evaluation result into a Result tree of sentences, words, syllables and
 * phones, using a pull parser. roleOf maps each start tag to a role, which is pushed on a stack.
 * start fills the entity for that role and links it to the open parent held in sentence, word or
 * syll. Each end tag pops the matching role, so end closes the right level. Missing parents are
 * created as needed, so a word or syllable outside any sentence still lands in a sentence. A parse
 * error stops the walk, and what was built so far is returned.
 */
package rjw.net.cnpoetry.ise.result.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import rjw.net.cnpoetry.ise.result.Result;
import rjw.net.cnpoetry.ise.result.entity.Phone;
import rjw.net.cnpoetry.ise.result.entity.Sentence;
import rjw.net.cnpoetry.ise.result.entity.Syll;
import rjw.net.cnpoetry.ise.result.entity.Word;

/**
 * Parses the XML of an iFlytek ISE result (rst=entirety):
 * xml_result / read_chapter (lan) / rec_paper / read_chapter (scores) / sentence / word / syll / phone.
 * The paper element is named after the category (read_syllable, read_word, read_sentence,
 * read_chapter). A read_sentence, read_word, read_syllable or read_phone nested inside a paper of
 * another category is taken as a sentence, word, syllable or phone.
 */
public class XmlResultParser {

    /**
     * Roles are switch case labels, so they must be distinct constant strings; roleOf maps tag
     * names onto them.
     */
    private static final String PAPER = "paper";
    private static final String SENTENCE = "sentence";
    private static final String WORD = "word";
    private static final String SYLL = "syll";
    private static final String PHONE = "phone";
    private static final String OTHER = "other";

    /**
     * State of the parse in progress. parse resets it on each call, so one instance must not parse
     * two documents at the same time.
     */
    private Result result;
    /**
     * Innermost open sentence, word and syllable; null means that level is closed. start reads
     * them to decide where a new child goes.
     */
    private Sentence sentence;
    private Word word;
    private Syll syll;
    /**
     * True while the open syllable had no word around it and stands for its own word.
     */
    private boolean syllOwnsWord;

    /**
     * Returns a Result and never null: it is empty for null input, and only partly filled when the
     * XML breaks off.
     */
    public Result parse(String xml) {
        result = new Result();
        sentence = null;
        word = null;
        syll = null;
        syllOwnsWord = false;
        if (xml == null) {
            return result;
        }
        // The stack tells end which level closed. The tag name alone cannot say this, because a
        // read_word may be the paper in one result and a word in another.
        Deque<String> roles = new ArrayDeque<>();
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String role = roleOf(parser.getName());
                    roles.push(role);
                    start(parser, role);
                } else if (eventType == XmlPullParser.END_TAG && !roles.isEmpty()) {
                    end(roles.pop());
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // After the error, no more events are read, and the partly built result is returned
            // below.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Worked example for a read_sentence result. The outer read_sentence has no category yet, so
     * it is PAPER. rec_paper is OTHER. The inner read_sentence repeats the category while no
     * sentence is open, so it is PAPER too. Its sentence children are SENTENCE. In a read_chapter
     * result, a nested read_sentence differs from the category, so it is SENTENCE.
     */
    private String roleOf(String name) {
        boolean category = "read_syllable".equals(name) || "read_word".equals(name)
                || "read_sentence".equals(name) || "read_chapter".equals(name);
        // Reads result.category before start has run for this tag, so the first category tag
        // always becomes the paper and fixes the category.
        if (category && (result.category == null || (name.equals(result.category) && sentence == null))) {
            return PAPER;
        }
        if ("sentence".equals(name) || "read_sentence".equals(name)) {
            return SENTENCE;
        }
        if ("word".equals(name) || "read_word".equals(name)) {
            return WORD;
        }
        if ("syll".equals(name) || "read_syllable".equals(name)) {
            return SYLL;
        }
        if ("phone".equals(name) || "read_phone".equals(name)) {
            return PHONE;
        }
        return OTHER;
    }

    private void start(XmlPullParser parser, String role) {
        switch (role) {
            case PAPER:
                // Only the first paper element sets the category; later paper elements leave it as
                // it is.
                if (result.category == null) {
                    result.category = parser.getName();
                }
                // Read on every paper element; a later element that has lan overwrites the earlier
                // value, and one without lan keeps it.
                String lan = parser.getAttributeValue(null, "lan");
                if (lan != null) {
                    result.language = lan;
                }
                // The outer paper element carries lan/type only; the one inside rec_paper the scores.
                if (parser.getAttributeValue(null, "total_score") != null
                        || parser.getAttributeValue(null, "content") != null) {
                    result.beg_pos = getInt(parser, "beg_pos");
                    result.end_pos = getInt(parser, "end_pos");
                    result.content = parser.getAttributeValue(null, "content");
                    result.total_score = getFloat(parser, "total_score");
                    result.accuracy_score = getFloat(parser, "accuracy_score");
                    result.fluency_score = getFloat(parser, "fluency_score");
                    result.integrity_score = getFloat(parser, "integrity_score");
                    result.phone_score = getFloat(parser, "phone_score");
                    result.tone_score = getFloat(parser, "tone_score");
                    result.standard_score = getFloat(parser, "standard_score");
                    result.except_info = getInt(parser, "except_info");
                    // Any value other than exactly "true", including a missing attribute, leaves
                    // is_rejected false.
                    result.is_rejected = "true".equals(parser.getAttributeValue(null, "is_rejected"));
                }
                break;
            case SENTENCE:
                sentence = new Sentence();
                sentence.beg_pos = getInt(parser, "beg_pos");
                sentence.end_pos = getInt(parser, "end_pos");
                sentence.content = parser.getAttributeValue(null, "content");
                sentence.total_score = getFloat(parser, "total_score");
                sentence.accuracy_score = getFloat(parser, "accuracy_score");
                sentence.fluency_score = getFloat(parser, "fluency_score");
                sentence.integrity_score = getFloat(parser, "integrity_score");
                sentence.standard_score = getFloat(parser, "standard_score");
                // A new sentence always becomes the open one; its words attach to it until its end
                // tag clears it.
                result.sentences.add(sentence);
                break;
            case WORD:
                // A word with no open sentence gets an empty sentence made for it. That sentence
                // stays open, so the following loose words join it too.
                if (sentence == null) {
                    sentence = new Sentence();
                    result.sentences.add(sentence);
                }
                word = new Word();
                word.beg_pos = getInt(parser, "beg_pos");
                word.end_pos = getInt(parser, "end_pos");
                word.content = parser.getAttributeValue(null, "content");
                word.total_score = getFloat(parser, "total_score");
                // getInt gives 0 when the attribute is absent, the same value as a correctly read
                // item.
                word.dp_message = getInt(parser, "dp_message");
                sentence.words.add(word);
                break;
            case SYLL:
                syll = new Syll();
                syll.beg_pos = getInt(parser, "beg_pos");
                syll.end_pos = getInt(parser, "end_pos");
                syll.content = parser.getAttributeValue(null, "content");
                syll.dp_message = getInt(parser, "dp_message");
                // Worked example: a sentence holding syllables A and B with no word tags gets two
                // words, each copying its syllable's span, content and dp_message.
                if (word == null) {
                    // A syllable straight under a sentence stands for its own word.
                    if (sentence == null) {
                        sentence = new Sentence();
                        result.sentences.add(sentence);
                    }
                    word = new Word();
                    word.beg_pos = syll.beg_pos;
                    word.end_pos = syll.end_pos;
                    word.content = syll.content;
                    word.dp_message = syll.dp_message;
                    sentence.words.add(word);
                    word.sylls.add(syll);
                    syllOwnsWord = true;
                } else {
                    // Inside a real word, the syllable just joins that word, and the word stays
                    // open after the syllable ends.
                    word.sylls.add(syll);
                }
                break;
            case PHONE:
                // A phone with no open syllable is dropped.
                if (syll != null) {
                    Phone phone = new Phone();
                    phone.beg_pos = getInt(parser, "beg_pos");
                    phone.end_pos = getInt(parser, "end_pos");
                    phone.content = parser.getAttributeValue(null, "content");
                    phone.dp_message = getInt(parser, "dp_message");
                    syll.phones.add(phone);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closing a level also clears every level below it, so a later child never attaches to a
     * closed parent. PAPER and OTHER need no cleanup.
     */
    private void end(String role) {
        switch (role) {
            case SENTENCE:
                sentence = null;
                word = null;
                syll = null;
                break;
            case WORD:
                word = null;
                syll = null;
                break;
            case SYLL:
                syll = null;
                // Only a word made for this syllable closes with it; otherwise the next loose
                // syllable would join the made-up word instead of getting its own.
                if (syllOwnsWord) {
                    word = null;
                    syllOwnsWord = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses through float, so decimal text still reads: "12.0" gives 12, and "3.9" gives 3
     * because the cast truncates toward zero. Out-of-range values clamp to the int limits.
     * Missing, empty or unparseable values give 0.
     */
    private static int getInt(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Missing, empty or unparseable values read as 0, so an absent score and a score of 0 look the
     * same to callers.
     */
    private static float getFloat(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
