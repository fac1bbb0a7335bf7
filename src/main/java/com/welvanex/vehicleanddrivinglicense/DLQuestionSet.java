/*
 * Holds one parsed quiz question: its text or fixed sign prompt, four options, the 0-based index
 * and text of the correct option, its line number in the source file, and an optional sign image
 * name.
 */
package com.welvanex.vehicleanddrivinglicense;

public class DLQuestionSet {
    private String question;
    private String correct;
    private String[] options = new String[4];
    private int correct_num;
    private int ques_no;
    /**
     * Stays empty for text questions, so callers can test it with contains without a null check.
     */
    private String img_data = "";

    /**
     * Leaves question and correct null and correct_num 0, with options an empty four-slot array.
     */
    public DLQuestionSet() {
        this.ques_no = 0;
    }
    public DLQuestionSet(String question, String correct, int correct_num, String[] options, int ques_no) {
        this.question = question;
        this.correct = correct;
        this.options = options;
        this.correct_num = correct_num;
        this.ques_no = ques_no;
    }

    public DLQuestionSet(String question, String correct, int correct_num, String[] options, int ques_no,String img_data) {
        this.question = question;
        this.correct = correct;
        this.correct_num = correct_num;
        this.options = options;
        this.ques_no = ques_no;
        this.img_data = img_data;
    }

    public String getQuestion() {
        return question;
    }
    public String getImg_data() {
        return img_data;
    }
    public String[] getOptions() {
        return options;
    }
    public String getCorrect() {
        return correct;
    }
    public int getCorrect_num() {
        return correct_num;
    }
    public int getQues_no() {
        return ques_no;
    }


}
