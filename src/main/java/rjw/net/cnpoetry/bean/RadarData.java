/*
 * Pairs a title with a double percent, with no range check on either, and prints both in toString.
 */
package rjw.net.cnpoetry.bean;

public class RadarData {
    private String title;
    private double percent;

    public RadarData() {
    }

    public RadarData(String title, double percent) {
        this.title = title;
        this.percent = percent;
    }

    public double getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // For a title of Tone and a percent of 0.5, this yields RadarData{title='Tone',
        // percent=0.5}.
        return "RadarData{" +
                "title='" + title + '\'' +
                ", percent=" + percent +
                '}';
    }
}
