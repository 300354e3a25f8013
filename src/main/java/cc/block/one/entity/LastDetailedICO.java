/*
 * Groups the nested record types of a detailed ICO: coin ratio entries, cooperation partners, team
 * members, score sub-ratings and progress steps. The outer class has no fields of its own, so each
 * nested type is used directly rather than reached through an instance of it.
 */
package cc.block.one.entity;

public class LastDetailedICO {
    /**
     * name and value are both strings, so a ratio value has to be parsed before any arithmetic.
     */
    public static class CoinRatioBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CooperationBean {
        private String name;
        private String zhName;

        public String getName() {
            return name;
        }

        public String getZhName() {
            return zhName;
        }
    }

    /**
     * ScoreBean and ScoreDetailBean hold no fields; they only nest SubRatingBean, which callers
     * name as LastDetailedICO.ScoreBean.ScoreDetailBean.SubRatingBean.
     */
    public static class ScoreBean {
        public static class ScoreDetailBean {
            public static class SubRatingBean {
                private String name;
                private String score;

                public String getName() {
                    return name;
                }

                public String getScore() {
                    return score;
                }
            }
        }
    }

    public static class TeamBean {
        private String name;
        private String job;
        private String img;
        private String linkedIn;

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }

        public String getImg() {
            return img;
        }

        public String getLinkedIn() {
            return linkedIn;
        }
    }

    /**
     * ZhBean likewise has no fields and only nests ProgressBean. ProgressBean's plan_time and
     * finish_time are strings, and no format is enforced on them here.
     */
    public static class ZhBean {
        public static class ProgressBean {
            private String title;
            private String description;
            private String plan_time;
            private String finish_time;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPlan_time() {
                return plan_time;
            }

            public String getFinish_time() {
                return finish_time;
            }
        }
    }
}
